/*
 * Orders teams by the sum of total points and selectedBy, highest sum first.
 */
package app.lineup;

import com.belrelix.dreamteamgenerator.model.Team;

import java.util.Comparator;

/**
 * Comparator for team selected by and points
 */
public final class TeamSelectedByPointsComparator implements Comparator<Team> {
    public static final TeamSelectedByPointsComparator INSTANCE = new TeamSelectedByPointsComparator();

    @Override
    public final int compare(Team team1, Team team2) {
        Double totalPoints1 = team1.getTotalPoints();
        Double selectedBy1 = team1.getSelectedBy();
        Double totalPoints2 = team2.getTotalPoints();
        Double selectedBy2 = team2.getSelectedBy();
        // Unboxing means a null in any of the four values throws NullPointerException. Example:
        // team1 80+20=100, team2 70+40=110; comparing 110 to 100 is positive, so team2 sorts
        // first.
        Double sumOne = totalPoints2 + selectedBy2;
        Double sumTwo = totalPoints1 + selectedBy1;
        return sumOne.compareTo(sumTwo);
    }
}
