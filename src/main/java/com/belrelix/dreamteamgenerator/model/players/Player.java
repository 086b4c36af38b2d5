package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;
import java.util.List;

import u7.b_2;

/**
 * Serializable, and so is each referenced type shown here (Type, Statistics, Role).
 */
public class Player implements Serializable {

    @b_2("credits")
    private Double credits;
    @b_2("id")
    private Integer id;
    @b_2("name")
    private String name;
    @b_2("points")
    private Double points;
    @b_2("squad")
    private Squad squad;
    @b_2("type")
    private Type type;

    /**
     * Null until set; check it before indexing.
     */
    @b_2("artwork")
    private List<Artwork> artwork = null;
    @b_2("lineupStatus")
    private LineupStatus lineupStatus;
    @b_2("statistics")
    private Statistics statistics;

    /**
     * These three fields carry no annotation, unlike those above. They are filled in by the app,
     * not parsed, and selectedBy and flagSrc stay null until set.
     */
    private Double selectedBy;
    private String flagSrc;
    /**
     * Primitive, so it defaults to false rather than null.
     */
    private boolean selected;

    public List<Artwork> getArtwork() {
        return artwork;
    }

    public void setArtwork(List<Artwork> artwork) {
        this.artwork = artwork;
    }

    /**
     * Credits and points are boxed Doubles that can be null. Unboxing them for arithmetic throws
     * NullPointerException.
     */
    public Double getCredits() {
        return credits;
    }

    public void setCredits(Double credits) {
        this.credits = credits;
    }

    public String getFlagSrc() {
        return flagSrc;
    }

    public void setFlagSrc(String flagSrc) {
        this.flagSrc = flagSrc;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LineupStatus getLineupStatus() {
        return lineupStatus;
    }

    public void setLineupStatus(LineupStatus lineupStatus) {
        this.lineupStatus = lineupStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public Double getSelectedBy() {
        return selectedBy;
    }

    public void setSelectedBy(Double selectedBy) {
        this.selectedBy = selectedBy;
    }
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Squad getSquad() {
        return squad;
    }

    public void setSquad(Squad squad) {
        this.squad = squad;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
