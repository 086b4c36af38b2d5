/*
 * Gson-mapped match in the players model: an id, a Tour_ and the players listed for it.
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Match {
    @SerializedName("id")
    private Integer id;
    @SerializedName("tour")
    private Tour_ tour;
    @SerializedName("players")
    private List<Player> players = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Tour_ getTour() {
        return tour;
    }

    public void setTour(Tour_ tour) {
        this.tour = tour;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }
}
