package app.handlers;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.Comparator;

/**
 * Orders players by points, highest first. A null sorts after every value.
 */
public final class PointsComparator implements Comparator {

    public static final PointsComparator INSTANCE = new PointsComparator();

    @Override
    public int compare(Object o1, Object o2) {
        Player p1 = (Player) o1;
        Player p2 = (Player) o2;
        return (p2.getPoints() != null && p1.getPoints() != null) ? (p2.getPoints().compareTo(p1.getPoints()))
                : Boolean.compare(p1.getPoints() == null, p2.getPoints() == null);
    }
}
