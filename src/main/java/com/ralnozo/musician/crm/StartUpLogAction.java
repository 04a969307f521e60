/*
 * Logs app startup with only the base and user parameters.
 */
package com.ralnozo.musician.crm;

public class StartUpLogAction extends BasicLogAction {
    @Override
    public String getActionId() {
        return ActionId.STARTUP_ACTION;
    }
}
