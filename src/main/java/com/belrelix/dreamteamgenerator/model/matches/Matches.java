/*
 * Gson model holding the "edges" array as a list. getEdges returns null when the key is absent
 * from the JSON.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Matches {

    @SerializedName("edges")
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }

}
