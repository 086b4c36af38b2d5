/*
 * Holds cached references to the views of one team row, found once by id so binding code can write
 * to fields instead of searching the tree each time. Ten lock-prompt and header views come first.
 * Then come eleven player slots of badge, name and credit: one wk, three batsman, three all and
 * four bowler. The field and id names match the other holders in this package apart from the slot
 * mix, so each layout used with them must define the same header ids.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Here the lock-prompt fields are declared before teamNumber, unlike in the other holders. The
 * order has no effect, since each field is assigned by id.
 */
public class LockedTeamHolder extends RecyclerView.ViewHolder {
    public ImageView transparentView;
    public TextView unlockText,coinsText;
    public Button unlockButton;
    public TextView orText;
    public Button upgradeButton;
    public TextView orTxtLabel;
    public Button subscribeButton;
    public TextView teamNumber;
    public ImageView shareImageView;
    public ImageBadgeView wk1Badge;
    public TextView wk1Name, wk1Credit;

    public ImageBadgeView batsman1Badge;
    public TextView batsman1Name, batsman1Credit;

    public ImageBadgeView batsman2Badge;
    public TextView batsman2Name, batsman2Credit;

    public ImageBadgeView batsman3Badge;
    public TextView batsman3Name, batsman3Credit;

    public ImageBadgeView all1Badge;
    public TextView all1Name, all1Credit;

    public ImageBadgeView all2Badge;
    public TextView all2Name, all2Credit;

    /**
     * all3 exists only in this holder; the other two in this package stop at all1 or all2.
     */
    public ImageBadgeView all3Badge;
    public TextView all3Name, all3Credit;

    public ImageBadgeView bowler1Badge;
    public TextView bowler1Name, bowler1Credit;

    public ImageBadgeView bowler2Badge;
    public TextView bowler2Name, bowler2Credit;

    public ImageBadgeView bowler3Badge;
    public TextView bowler3Name, bowler3Credit;

    public ImageBadgeView bowler4Badge;
    public TextView bowler4Name, bowler4Credit;

    /**
     * Every lookup searches itemView's subtree, so the layout used here must contain all 43 ids
     * below (10 + 11 × 3). A missing id leaves its field null without any error.
     */
    public LockedTeamHolder(View itemView) {
        super(itemView);
        // The generic findViewById casts to each field's declared type on assignment. An id bound
        // to another widget class fails here with ClassCastException.
        transparentView = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        // orTxtLabel and orText are separate views: one uses R.id.orTxt, the other R.id.orText.
        orTxtLabel = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);
        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImageView = itemView.findViewById(R.id.shareImageView);

        wk1Badge = itemView.findViewById(R.id.wk1);
        wk1Name = itemView.findViewById(R.id.wk1Name);
        wk1Credit = itemView.findViewById(R.id.wk1Credit);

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

        all2Badge = itemView.findViewById(R.id.all2);
        all2Name = itemView.findViewById(R.id.all2Name);
        all2Credit = itemView.findViewById(R.id.all2Credit);

        all3Badge = itemView.findViewById(R.id.all3);
        all3Name = itemView.findViewById(R.id.all3Name);
        all3Credit = itemView.findViewById(R.id.all3Credit);

        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);

        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);

        // bowler4 is the last slot; this holder has no bowler5 fields, so its layout needs no
        // bowler5 ids.
        bowler4Badge = itemView.findViewById(R.id.bowler4);
        bowler4Name = itemView.findViewById(R.id.bowler4Name);
        bowler4Credit = itemView.findViewById(R.id.bowler4Credit);

    }
}
