/*
 * Serializable holder for one generated team: the chosen players plus captain and vice-captain ids
 * and two team-wide figures. It has no Gson annotations, so its values are filled in by code
 * through the setters.
 */
package com.belrelix.dreamteamgenerator.model;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Team implements Serializable {
    private Integer captainId;
    /**
     * Starts as an empty list rather than null; getPlayers returns this same list, so callers add
     * to it in place, and setPlayers may swap in another list or null.
     */
    private List<Player> players = new ArrayList<>();
    private Double selectedBy;
    private Double totalPoints;
    private Integer viceCaptainId;

    public Integer getCaptainId() {
        return captainId;
    }

    public void setCaptainId(Integer captainId) {
        this.captainId = captainId;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public Double getSelectedBy() {
        return selectedBy;
    }

    public void setSelectedBy(Double selectedBy) {
        this.selectedBy = selectedBy;
    }

    public Double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public Integer getViceCaptainId() {
        return viceCaptainId;
    }

    public void setViceCaptainId(Integer viceCaptainId) {
        this.viceCaptainId = viceCaptainId;
    }
}
