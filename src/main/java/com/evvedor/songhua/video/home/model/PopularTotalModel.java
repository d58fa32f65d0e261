/*
 * A model with no members; it only marks the type as a BaseModel.
 */
package com.evvedor.songhua.video.home.model;

import baselib.mvp.BaseModel;

public class PopularTotalModel implements BaseModel {
}
