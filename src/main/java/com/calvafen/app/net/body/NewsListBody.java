/*
 * Paged news-list query filtered by type. SearchBody is an inner, non-static class, so the
 * constructor creates it through the enclosing NewsListBody instance.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class NewsListBody extends BaseBody {

    public class SearchBody extends BaseBody {
       public SearchBody(int typeId){
          this.typeId = typeId;
       }

        public int typeId;
    }

    public NewsListBody(int typeId,int pageIndex,int pageRows){
     this.search = new SearchBody(typeId);
     this.pageIndex = pageIndex;
     this.pageRows = pageRows;

    }
    public SearchBody search;
    public int pageIndex;
    public int pageRows ;


}
