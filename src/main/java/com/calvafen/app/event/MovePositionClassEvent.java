package com.calvafen.app.event;

import com.calvafen.app.net.response.HomeDataBean;

/**
 * Carries the whole category object rather than an index into a list.
 */
public class MovePositionClassEvent {
    public HomeDataBean.DataDTO.CategoriesDTO position ;

    public MovePositionClassEvent(HomeDataBean.DataDTO.CategoriesDTO position) {
        this.position = position;
    }
}
