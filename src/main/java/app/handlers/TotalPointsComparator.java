/*
 * Sorts teams by total points, highest first, by comparing the second team's points to the
 * first's; points of 150 and 130 put the 150 team first.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

public final class TotalPointsComparator implements Comparator<Team> {

    public static final TotalPointsComparator INSTANCE = new TotalPointsComparator();

    @Override
    public final int compare(Team team1, Team team2) {
        return team2.getTotalPoints().compareTo(team1.getTotalPoints());
    }
}
