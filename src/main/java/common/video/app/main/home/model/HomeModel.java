/*
 * An empty model that fills the model slot of HomePresenter.
 */
package common.video.app.main.home.model;

import baselib.mvp.BaseModel;

public class HomeModel implements BaseModel {
}
