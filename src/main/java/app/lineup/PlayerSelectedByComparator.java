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

        // A null selectedBy sorts after every value; two nulls count as equal.
        if (player2.getSelectedBy() == null || player1.getSelectedBy() == null) {
            selectedByComparator = Boolean.compare(player1.getSelectedBy() == null, player2.getSelectedBy() == null);
        } else {
            // The operands are swapped so the highest comes first: 12.5 sorts before 3.0.
            selectedByComparator = player2.getSelectedBy().compareTo(
                    player1.getSelectedBy());
        }

        return selectedByComparator;
    }
}
