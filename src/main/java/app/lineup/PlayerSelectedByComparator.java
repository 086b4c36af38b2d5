package app.lineup;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.Comparator;

/**
 * Player selected by comparator, highest first
 */
public final class PlayerSelectedByComparator implements Comparator<Player> {
    public static final PlayerSelectedByComparator INSTANCE = new PlayerSelectedByComparator();

    @Override
    public final int compare(Player player1, Player player2) {
        int selectedByComparator;

        // If either selectedBy value is null, the pair counts as equal.
        if (player2.getSelectedBy() == null || player1.getSelectedBy() == null) {
            selectedByComparator = 0;
        } else {
            // The operands are swapped so the highest comes first: 12.5 sorts before 3.0.
            selectedByComparator = player2.getSelectedBy().compareTo(
                    player1.getSelectedBy());
        }

        return selectedByComparator;
    }
}
