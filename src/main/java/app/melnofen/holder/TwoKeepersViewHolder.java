/*
 * Caches the views of one team card whose eleven player slots are two keepers, three batsmen, one
 * all-rounder and five bowlers. The header, share image, overlay image, unlock texts and three
 * buttons use the same ids as the other team holders in this package. The constructor looks up
 * each view once from the inflated row, so an adapter can bind a recycled row through these public
 * fields. Each slot is a badge, name and credit triple sharing an id stem.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class TwoKeepersViewHolder extends RecyclerView.ViewHolder {
    /**
     * Header and overlay views. Each field is assigned in the constructor and stays null if the
     * layout lacks its id.
     */
    public TextView teamNumber;
    public ImageView shareImage;
    public ImageView transparentImage;
    public TextView unlockText;
    public TextView coinsText;
    public Button unlockButton;
    public TextView orText;
    public Button upgradeButton;
    public TextView orTxt;
    public Button subscribeButton;
    /**
     * Slots are badge, name and credit triples. The badge is an ImageBadgeView, and a slot's three
     * views are meant to be filled together for one player.
     */
    public ImageBadgeView  wk1Badge;
    public TextView wk1Name;
    public TextView wk1Credit;

    /**
     * The second keeper slot, wk2, appears only in this holder. The other team holders in this
     * package look up only wk1.
     */
    public ImageBadgeView  wk2Badge;
    public TextView wk2Name;
    public TextView wk2Credit;

    public ImageBadgeView  batsman1Badge;
    public TextView batsman1Name;
    public TextView batsman1Credit;

    public ImageBadgeView  batsman2Badge;
    public TextView batsman2Name;
    public TextView batsman2Credit;

    public ImageBadgeView  batsman3Badge;
    public TextView batsman3Name;
    public TextView batsman3Credit;

    public ImageBadgeView  all1Badge;
    public TextView all1Name;
    public TextView all1Credit;

    /**
     * Bowler slots run from 1 to 5, the most of any holder here: 2 keepers + 3 batsmen + 1
     * all-rounder + 5 bowlers = 11.
     */
    public ImageBadgeView  bowler1Badge;
    public TextView bowler1Name;
    public TextView bowler1Credit;

    public ImageBadgeView  bowler2Badge;
    public TextView bowler2Name;
    public TextView bowler2Credit;

    public ImageBadgeView  bowler3Badge;
    public TextView bowler3Name;
    public TextView bowler3Credit;

    public ImageBadgeView  bowler4Badge;
    public TextView bowler4Name;
    public TextView bowler4Credit;

    public ImageBadgeView  bowler5Badge;
    public TextView bowler5Name;
    public TextView bowler5Credit;

    /**
     * itemView must be inflated from a layout containing every id below. A missing id makes
     * findViewById return null, and the failure appears only when the adapter uses that field.
     */
    public TwoKeepersViewHolder(@NonNull View itemView) {
        super(itemView);
        teamNumber  = itemView.findViewById(R.id.teamNumber);
        shareImage = itemView.findViewById(R.id.shareImageView);
        transparentImage = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        orTxt = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);

        // Badge ids are the bare stem, for example R.id.wk1, while the name and credit ids append
        // Name and Credit to it.
        wk1Badge  =   itemView.findViewById(R.id.wk1);
        wk1Name =   itemView.findViewById(R.id.wk1Name);
        wk1Credit =   itemView.findViewById(R.id.wk1Credit);

        // wk2 must exist in the layout this holder receives, since only this holder looks it up.
        wk2Badge  =   itemView.findViewById(R.id.wk2);
        wk2Name =   itemView.findViewById(R.id.wk2Name);
        wk2Credit =   itemView.findViewById(R.id.wk2Credit);

        batsman1Badge  =   itemView.findViewById(R.id.batsman1);
        batsman1Name =   itemView.findViewById(R.id.batsman1Name);
        batsman1Credit =   itemView.findViewById(R.id.batsman1Credit);

        batsman2Badge  =   itemView.findViewById(R.id.batsman2);
        batsman2Name =   itemView.findViewById(R.id.batsman2Name);
        batsman2Credit =   itemView.findViewById(R.id.batsman2Credit);

        batsman3Badge  =   itemView.findViewById(R.id.batsman3);
        batsman3Name =   itemView.findViewById(R.id.batsman3Name);
        batsman3Credit =   itemView.findViewById(R.id.batsman3Credit);

        all1Badge  =   itemView.findViewById(R.id.all1);
        all1Name =   itemView.findViewById(R.id.all1Name);
        all1Credit =   itemView.findViewById(R.id.all1Credit);

        bowler1Badge  =   itemView.findViewById(R.id.bowler1);
        bowler1Name =   itemView.findViewById(R.id.bowler1Name);
        bowler1Credit =   itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge  =   itemView.findViewById(R.id.bowler2);
        bowler2Name =   itemView.findViewById(R.id.bowler2Name);
        bowler2Credit =   itemView.findViewById(R.id.bowler2Credit);

        bowler3Badge  =   itemView.findViewById(R.id.bowler3);
        bowler3Name =   itemView.findViewById(R.id.bowler3Name);
        bowler3Credit =   itemView.findViewById(R.id.bowler3Credit);

        bowler4Badge  =   itemView.findViewById(R.id.bowler4);
        bowler4Name =   itemView.findViewById(R.id.bowler4Name);
        bowler4Credit =   itemView.findViewById(R.id.bowler4Credit);

        // The bowler5 lookup is what separates this layout's bowler group from the four-bowler
        // holders in this package.
        bowler5Badge  =   itemView.findViewById(R.id.bowler5);
        bowler5Name =   itemView.findViewById(R.id.bowler5Name);
        bowler5Credit =   itemView.findViewById(R.id.bowler5Credit);
    }
}
