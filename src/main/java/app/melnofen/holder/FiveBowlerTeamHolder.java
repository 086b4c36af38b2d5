/*
 * Caches the child views of one inflated team row so binding code can fill them without searching
 * the view tree on every bind. The constructor resolves every field once by resource id. After
 * that, the public fields are the state that binding code writes into. The row holds ten header
 * and lock-prompt views plus eleven player slots. Each slot is a badge, a name and a credit label:
 * one wk slot, three batsman, two all and five bowler slots.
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
 * Fields are public and non-final, so outside code reads and may reassign them directly. Nothing
 * here resets their contents when RecyclerView reuses the holder for another position.
 */
public class FiveBowlerTeamHolder extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImageView;
    public ImageView transparentView;
    public TextView unlockText,coinsText;
    public Button unlockButton;
    public TextView orText;
    public Button upgradeButton;
    public TextView orTxtLabel;
    public Button subscribeButton;
    /**
     * Each slot is a badge, name and credit triple whose ids share the field's prefix. For
     * example, wk1Badge maps to R.id.wk1 and wk1Name maps to R.id.wk1Name.
     */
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
     * There are five bowler slots here, while the other holders in this package carry three or
     * four. The layout passed in must define bowler1 through bowler5.
     */
    public ImageBadgeView bowler1Badge;
    public TextView bowler1Name, bowler1Credit;

    public ImageBadgeView bowler2Badge;
    public TextView bowler2Name, bowler2Credit;

    public ImageBadgeView bowler3Badge;
    public TextView bowler3Name, bowler3Credit;

    public ImageBadgeView bowler4Badge;
    public TextView bowler4Name, bowler4Credit;

    public ImageBadgeView bowler5Badge;
    public TextView bowler5Name, bowler5Credit;

    /**
     * itemView must contain every id used below. findViewById returns null for an id it cannot
     * find, and that null sits in the field without error until something uses it.
     */
    public FiveBowlerTeamHolder(View itemView) {
        super(itemView);
        // The generic findViewById casts to each field's declared type. An id that names a
        // different widget class in the layout throws ClassCastException here, at holder creation
        // rather than at bind time.
        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImageView = itemView.findViewById(R.id.shareImageView);
        transparentView = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        // orTxtLabel is bound to R.id.orTxt, which is a separate view from orText above
        // (R.id.orText).
        orTxtLabel = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);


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

        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);

        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);

        bowler4Badge = itemView.findViewById(R.id.bowler4);
        bowler4Name = itemView.findViewById(R.id.bowler4Name);
        bowler4Credit = itemView.findViewById(R.id.bowler4Credit);

        // bowler5 completes the eleven slots: 1 + 3 + 2 + 5.
        bowler5Badge = itemView.findViewById(R.id.bowler5);
        bowler5Name = itemView.findViewById(R.id.bowler5Name);
        bowler5Credit = itemView.findViewById(R.id.bowler5Credit);
    }
}
