/*
 * Serializable player record that is filled partly by Gson and partly by the app. Credits, id,
 * name, points, squad, type, artwork, lineup status and statistics come from the JSON keys in
 * their @SerializedName. The last three fields carry no annotation, so Team can carry a player
 * with these extra values.
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Player implements Serializable {

    @SerializedName("credits")
    private Double credits;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("points")
    private Double points;
    @SerializedName("squad")
    private Squad squad;
    @SerializedName("type")
    private Type type;

    @SerializedName("artwork")
    private List<Artwork> artwork = null;
    @SerializedName("lineupStatus")
    private LineupStatus lineupStatus;
    @SerializedName("statistics")
    private Statistics statistics;

    private Double selectedBy;
    private String flagSrc;
    /**
     * Primitive, so it starts false and never reads as null, unlike the boxed fields above.
     */
    private boolean selected;

    public List<Artwork> getArtwork() {
        return artwork;
    }

    public void setArtwork(List<Artwork> artwork) {
        this.artwork = artwork;
    }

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
