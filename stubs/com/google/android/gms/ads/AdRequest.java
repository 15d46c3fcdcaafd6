// Stand-in for AdMob's AdRequest: holds its keywords.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    /**
     * A list keeps duplicates in order, unlike AdMob's Set of keywords.
     */
    final List<String> keywords = new ArrayList<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addKeyword(String keyword) {
            request.keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
