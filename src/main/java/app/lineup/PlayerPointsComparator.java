package app.lineup;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.Comparator;

/**
 * Player points comparator, highest first
 */
public final class PlayerPointsComparator implements Comparator<Player> {
    public static final PlayerPointsComparator INSTANCE = new PlayerPointsComparator();

    @Override
    public final int compare(Player player1, Player player2) {
        int pointsComparator;

        // A null points value sorts after every value; two nulls compare as equal.
        if (player2.getPoints() == null || player1.getPoints() == null) {
            pointsComparator = Boolean.compare(player1.getPoints() == null, player2.getPoints() == null);
        } else {
            // The operands are reversed for highest first, so 90 sorts ahead of 40.
            pointsComparator = player2.getPoints().compareTo(player1.getPoints());
        }

        return pointsComparator;
    }
}
