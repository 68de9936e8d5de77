/*
 * Maps a name to an object through a function chosen at construction. The no-argument constructor
 * uses a static method reference, and the other accepts any function.
 */
package app.push.actions;

public class ActionRegistry {

    private final p.a_2<String, com.urbanairship.actions.e_2>
            actionFactory;

    public ActionRegistry() {
        actionFactory = com.urbanairship.actions.e_2::c;
    }

    public ActionRegistry(p.a_2<String, com.urbanairship.actions.e_2>
            actionFactory) {
        this.actionFactory = actionFactory;
    }

    public com.urbanairship.actions.e_2 createAction(String name) {
        return actionFactory.apply(name);
    }

}
