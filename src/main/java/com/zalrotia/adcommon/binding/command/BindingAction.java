/*
 * A no-argument action that BindingCommand runs when executed.
 */
package com.zalrotia.adcommon.binding.command;

public interface BindingAction {
    void call();
}
