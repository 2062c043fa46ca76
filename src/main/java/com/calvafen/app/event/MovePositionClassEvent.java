/*
 * Event wrapping one home-page category, the same type that ClassificationFragment.setSelect
 * matches by title.
 */
package com.calvafen.app.event;

import com.calvafen.app.net.response.HomeDataBean;

public class MovePositionClassEvent {
    public HomeDataBean.DataDTO.CategoriesDTO category ;

    public MovePositionClassEvent(HomeDataBean.DataDTO.CategoriesDTO category) {
        this.category = category;
    }
}
