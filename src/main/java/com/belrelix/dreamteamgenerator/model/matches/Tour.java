/*
 * Gson-mapped tour in the matches model with id, name and slug. It is separate from the Tour_ type
 * that the players model uses.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import com.google.gson.annotations.SerializedName;

public class Tour {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
