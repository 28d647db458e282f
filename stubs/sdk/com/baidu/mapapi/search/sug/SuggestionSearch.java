// Stand-in for the Baidu search SDK: keyword suggestions. The app only releases a suggestion search;
// it never requests one.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    public void destroy() {
    }
}
