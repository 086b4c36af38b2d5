package com.belrelix.dreamteamgenerator.model.matches;

import u7.b_2;

/**
 * Not Serializable, unlike Edge. All fields stay null until set.
 */
public class Site {

    @b_2("matches")
    private Matches matches;
    @b_2("name")
    private String name;
    @b_2("slug")
    private String slug;

    public Matches getMatches() {
        return matches;
    }

    public void setMatches(Matches matches) {
        this.matches = matches;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

}
