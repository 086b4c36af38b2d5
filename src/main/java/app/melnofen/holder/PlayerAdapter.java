package app.melnofen.holder;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.handlers.MultiViewClickListener;
import app.listeners.PlayerSelectionListener;
import ru.nikartm.support.ImageBadgeView;

/**
 * RecyclerView adapter for the player list. Each row shows a player's name, photo,
 * team, type, points and selection count, and is highlighted when selected.
 */
public class PlayerAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Held by reference, not copied here. getItemCount and binding read this list live, so callers
     * that change it must notify the adapter.
     */
    public final List<Player> players;
    public final PlayerSelectionListener listener;

    /**
     * Tracks which row positions are currently highlighted as "selected".
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public final Map<Integer, Player> playersById;

    public PlayerAdapter(Context context, List<Player> players, PlayerSelectionListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
        this.playersById = new HashMap<>();
    }

    /**
     * Creates a new ViewHolder when RecyclerView needs one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.players_card, parent, false);
        return new PlayerViewHolder(view);
    }

    /**
     * Fills in one row's views with data from player at `position`.
     *
     * Also controls the highlighted/unhighlighted visual state:
     * - Selected row: light red background (#33FF5555)
     * - Normal row: white background
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PlayerViewHolder, whatever
        // the view type.
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        Player player = players.get(position);

        // Position must lie in 0..players.size()-1. The artwork load below reads element 0, so a
        // player with an empty artwork list fails here.
        viewHolder.nameText.setText(player.getName());

        // Load the player's first artwork image
        Glide.with(context)
                .load(player.getArtwork().get(0).getSrc())
                .into(viewHolder.pictureImage);

        viewHolder.teamText.setText(new StringBuilder().append("Team - ").append(player.getSquad().getName()).toString());
        viewHolder.selectedByText.setText(new StringBuilder().append("SelectedBy - ").append(player.getSelectedBy()).toString());
        viewHolder.pointsText.setText(new StringBuilder().append("Points - ").append(player.getPoints()).toString());
        viewHolder.typeButton.setText(player.getType().getName());

        // Load the flag image into the badge view
        Glide.with(context).load(player.getFlagSrc()).into(viewHolder.flagBadge);

        // Highlight row if selected, reset if not
        if (selectedPositions.get(position)) {
            // Alpha 0x33 is 51/255, about 20% opacity, so the red tints the row rather than
            // covering it.
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#33FF5555"));
            // Both branches write the flag back into the Player. Its selected state therefore
            // follows selectedPositions for every row that has been bound.
            player.setSelected(true);
        } else {
            // Holders are recycled, so the white reset is needed. Without it a reused view would
            // keep a previous row's red tint.
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
            player.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Caches the views of one player row.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView pictureImage;
        public TextView selectedByText;
        public TextView teamText;
        public TextView pointsText;
        public Button typeButton;
        public ImageBadgeView flagBadge;
        public final PlayerAdapter adapter = PlayerAdapter.this;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.playerName);
            pictureImage = itemView.findViewById(R.id.playerPic);
            selectedByText = itemView.findViewById(R.id.selectedBy);
            teamText = itemView.findViewById(R.id.teamName);
            pointsText = itemView.findViewById(R.id.points);
            typeButton = itemView.findViewById(R.id.playerTypeBtn);
            flagBadge = itemView.findViewById(R.id.team_img);

            // Attached once per holder rather than per bind, so the listener gets the holder, not
            // a fixed position.
            itemView.setOnClickListener(new MultiViewClickListener(this));
        }
    }
}
