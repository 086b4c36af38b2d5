package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import u7.b_2;

/**
 * Both fields are null until set. Compare ids with equals, not ==, since Integer identity differs
 * outside the small cached range.
 */
public class Type implements Serializable {

    @b_2("id")
    private Integer id;
    @b_2("name")
    private String name;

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
}
