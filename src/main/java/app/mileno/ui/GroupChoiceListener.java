/*
 * Callback receiving the chosen index and the list it indexes.
 */
package app.mileno.ui;

import com.zenlevel.mileno.model.Group;

import java.util.ArrayList;

public interface GroupChoiceListener {
    void onGroupChosen(int checkedItem, ArrayList<Group> groups);
}
