/*
 * Returns the role entry at the given index from a player's statistics, typed as Object.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.players.Player;

public final class PlayerRoleHelper {

    public static Object getRole(Player player, int index) {
        return  player.getStatistics().getRole().get(index);
    }
}
