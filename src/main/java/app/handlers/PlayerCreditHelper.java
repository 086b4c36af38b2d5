/*
 * Returns a player's credits plus the given amount, leaving the player unchanged.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.players.Player;

public final class PlayerCreditHelper {

    public static double addCredits(Player player, double value) {
        return player.getCredits() + value;
    }
}
