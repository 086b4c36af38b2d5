package com.belrelix.dreamteamgenerator.model.matches;

import u7.b_2;

public class Tour {

    /**
     * Boxed Integer: it may be null, and unboxing it to int then throws.
     */
    @b_2("id")
    private Integer id;
    @b_2("name")
    private String name;
    @b_2("slug")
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
