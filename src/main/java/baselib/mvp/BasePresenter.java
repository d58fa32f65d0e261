package baselib.mvp;

/**
 * Holds the view and model that a screen attaches in its initPresenter.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    protected V view;
    protected M model;

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
    }
}
