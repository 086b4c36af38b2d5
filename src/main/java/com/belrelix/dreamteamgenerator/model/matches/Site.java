/*
 * Gson-mapped site entry with a display name, a slug and the nested "matches" value. Each field is
 * bound through the JSON key in its @SerializedName.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import com.google.gson.annotations.SerializedName;

public class Site {

    @SerializedName("matches")
    private Matches matches;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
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
