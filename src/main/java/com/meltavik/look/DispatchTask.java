package com.meltavik.look;

// Hands an action and its message to the dispatcher when run.
class DispatchTask implements Runnable {
    final MessageDispatcher target;
    final byte action;
    final Object message;

    DispatchTask(MessageDispatcher target, byte action, Object message) {
        this.target = target;
        this.action = action;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes the task. The action and message are fixed when the
        // task is built.
        this.target.dispatch(this.action, this.message);
    }
}
