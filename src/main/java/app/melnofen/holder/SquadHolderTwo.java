/*
 * Holds the child views of a squad row whose eleven player slots are four wk, three batsman, one
 * all and three bowler, each slot a badge, a name text and a credit text. The constructor resolves
 * each view once with findViewById on the itemView it passes to super and keeps it in a public
 * field. The header and overlay views use the same ids as the other squad holders.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class SquadHolderTwo extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImage, transparentOverlay;
    public TextView unlockText, coinsText, orText, orTextSecond;
    /**
     * The three buttons come from unlock_button, upgrade_button and subscribe_button, ids in snake
     * case, unlike the camel-case ids of the other views.
     */
    public Button unlockButton, upgradeButton, subscribeButton;
    public ImageBadgeView
            wk1Badge, wk2Badge,
            batsman1Badge, batsman2Badge, batsman3Badge,
            all1Badge, bowler1Badge, bowler2Badge, bowler3Badge;
    public TextView wk1Name, wk2Name, batsman1Name, batsman2Name, batsman3Name, all1Name, bowler1Name, bowler2Name, bowler3Name;
    public TextView wk1Credit, wk2Credit, batsman1Credit, batsman2Credit, batsman3Credit, all1Credit, bowler1Credit, bowler2Credit, bowler3Credit;
    /**
     * wk3 and wk4 are declared after the other slot fields but are filled next to wk1 and wk2,
     * which gives this holder four wk slots instead of three in SquadHolderOne and one in
     * SquadHolderThree.
     */
    public ImageBadgeView wk3Badge,wk4Badge;
    public TextView wk3Name,wk3Credit,wk4Name,wk4Credit;

    public SquadHolderTwo(View itemView) {
        super(itemView);
        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImage = itemView.findViewById(R.id.shareImageView);
        transparentOverlay = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        // As in the other holders, orTextSecond comes from R.id.orTxt, while orText comes from
        // R.id.orText.
        orTextSecond = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);

        // The badge ids drop the Badge suffix, so wk1Badge is R.id.wk1. A missing id leaves its
        // field null, because findViewById returns null instead of throwing.
        wk1Badge = itemView.findViewById(R.id.wk1);
        wk1Name = itemView.findViewById(R.id.wk1Name);
        wk1Credit = itemView.findViewById(R.id.wk1Credit);
        wk2Badge = itemView.findViewById(R.id.wk2);
        wk2Name = itemView.findViewById(R.id.wk2Name);
        wk2Credit = itemView.findViewById(R.id.wk2Credit);
        wk3Badge = itemView.findViewById(R.id.wk3);
        wk3Name = itemView.findViewById(R.id.wk3Name);
        wk3Credit = itemView.findViewById(R.id.wk3Credit);
        // wk4, wk4Name and wk4Credit are looked up only by this holder, so only a layout used with
        // it needs those ids.
        wk4Badge = itemView.findViewById(R.id.wk4);
        wk4Name = itemView.findViewById(R.id.wk4Name);
        wk4Credit = itemView.findViewById(R.id.wk4Credit);

        batsman1Badge = itemView.findViewById(R.id.batsman1);
        batsman1Name = itemView.findViewById(R.id.batsman1Name);
        batsman1Credit = itemView.findViewById(R.id.batsman1Credit);
        batsman2Badge = itemView.findViewById(R.id.batsman2);
        batsman2Name = itemView.findViewById(R.id.batsman2Name);
        batsman2Credit = itemView.findViewById(R.id.batsman2Credit);
        batsman3Badge = itemView.findViewById(R.id.batsman3);
        batsman3Name = itemView.findViewById(R.id.batsman3Name);
        batsman3Credit = itemView.findViewById(R.id.batsman3Credit);
        all1Badge = itemView.findViewById(R.id.all1);
        all1Name = itemView.findViewById(R.id.all1Name);
        all1Credit = itemView.findViewById(R.id.all1Credit);
        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);
        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);
        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);
    }
}
