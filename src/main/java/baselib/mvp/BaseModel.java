package baselib.mvp;

/**
 * Marker for the model side of a screen's contract.
 */
public interface BaseModel {
}
