package com.belrelix.dreamteamgenerator.model.matches;

import java.io.Serializable;
import java.util.List;

import u7.b_2;

/**
 * Each field's annotation string equals the field name. Renaming a field leaves the string
 * unchanged, so the two can drift apart.
 */
public class Edge implements Serializable {

    @b_2("id")
    private Integer id;
    @b_2("name")
    private String name;
    @b_2("startTime")
    private String startTime;
    @b_2("status")
    private String status;
    @b_2("tour")
    private Tour tour;
    /**
     * Starts null and stays null until set. Check it before iterating; this differs from
     * Team.players.
     */
    @b_2("squads")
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
