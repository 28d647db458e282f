// Stand-in for the Baidu search SDK: the answer to a suggestion request, a list of keywords.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }

    private final List<SuggestionInfo> allSuggestions;

    SuggestionResult(List<SuggestionInfo> allSuggestions) {
        this.allSuggestions = allSuggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
