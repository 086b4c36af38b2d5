/*
 * Gson-mapped entry for one match, with its id, name, start time, status, tour and squads. Each
 * field is read from the JSON key named in its @SerializedName.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Edge implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("status")
    private String status;
    @SerializedName("tour")
    private Tour tour;
    @SerializedName("squads")
    private List<Squad> squads = null;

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

    public List<Squad> getSquads() {
        return squads;
    }

    public void setSquads(List<Squad> squads) {
        this.squads = squads;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Tour getTour() {
        return tour;
    }

    public void setTour(Tour tour) {
        this.tour = tour;
    }

}
