/*
 * Shows a list of matches as cards from matches_card. Each card gets a title and two squad flag
 * images loaded by Glide, and a click listener on all three views. A title click starts a players
 * screen, chosen by the sport type given at construction, with the match and squad details passed
 * as string extras. Binding and launching both index squads 0 and 1 and their first flag entry, so
 * each Edge must carry at least two squads, each with at least one flag. Otherwise get throws
 * IndexOutOfBoundsException.
 */
package app.melnofen.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.CricketPlayersViewActivity;
import com.belrelix.dreamteamgenerator.football.FootballPlayersViewActivity;
import com.belrelix.dreamteamgenerator.model.matches.Edge;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.MatchViewHolder> {

    public final Context context;
    /**
     * The adapter reads this list by position and never copies it. Changes made elsewhere must be
     * followed by a notify call on this adapter for the rows to match.
     */
    public final List<Edge> matchEdges;
    /**
     * Only a case-insensitive match with football changes behaviour. Any other value, including
     * null, opens the cricket screen.
     */
    public final String sportType;

    public MatchesAdapter(Context context, List<Edge> matchEdges, String sportType) {
        this.context = context;
        this.matchEdges = matchEdges;
        this.sportType = sportType;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Attaching
        // it here would add it twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.matches_card, parent, false);

        return new MatchesAdapter.MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, final int position) {
        Edge edge = matchEdges.get(position);
        holder.title.setText(edge.getName());

        // Squad 0's flag goes into teamBImage and squad 1's into teamAImage, so the view names are
        // the reverse of the squad indices.
        com.bumptech.glide.Glide.with(context).load(edge
                .getSquads()
                .get(0).getFlagWithName()
                .get(0).getSrc())
                .into(holder.teamBImage);

        com.bumptech.glide.Glide.with(context).load(edge
                .getSquads()
                .get(1).getFlagWithName()
                .get(0).getSrc())
                .into(holder.teamAImage);

        // Each image gets a new listener on every bind, replacing the one from the row's previous
        // Edge so that clicks act on the match now shown.
        holder.teamBImage.setOnClickListener(new TeamSlotClickListener(this, edge));
        holder.teamAImage.setOnClickListener(new SquadSlotClickListener(this, edge));
        holder.title.setOnClickListener(new MatchClickListener(this, edge));

    }

    @Override
    public int getItemCount() {
        return matchEdges.size();
    }

    /**
     * Starts from the cricket activity and swaps the intent only for football. Calling
     * equalsIgnoreCase on the literal keeps a null sportType from throwing.
     */
    public final void startPlayersActivity(Edge edge) {
        Intent intent = new Intent(context, CricketPlayersViewActivity.class);
        if ("football".equalsIgnoreCase(sportType)) {
            intent = new Intent(context, FootballPlayersViewActivity.class);
        }

        intent.putExtra("tourId", String.valueOf(edge.getTour().getId()));
        intent.putExtra("matchId", String.valueOf(edge.getId()));
        intent.putExtra("startTime", String.valueOf(edge.getStartTime()));
        // Array order is fixed as name, flag, name, flag for squads 0 and 1. For example, index 2
        // is squad 1's name, and the receiving screen must read it in the same order.
        String[] arrayTeamAndFlagInfo = {
                edge.getSquads().get(0).getName(),
                edge.getSquads().get(0).getFlagWithName().get(0).getSrc(),
                edge.getSquads().get(1).getName(),
                edge.getSquads().get(1).getFlagWithName().get(0).getSrc(),
        };
        intent.putExtra("teamAndFlagInfo", arrayTeamAndFlagInfo);
        context.startActivity(intent);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It only caches
     * the title and the two flag image views.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView teamBImage;
        public ImageView teamAImage;

        public MatchViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            teamBImage = view.findViewById(R.id.teamB);
            teamAImage = view.findViewById(R.id.teamA);
        }
    }
}
