package com.zalrotia.adcommon.binding.command;

/**
 * A click (or other event) bound from a layout to a view model action.
 */
public class BindingCommand {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
