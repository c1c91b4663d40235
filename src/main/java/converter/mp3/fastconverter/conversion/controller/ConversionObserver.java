package converter.mp3.fastconverter.conversion.controller;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

/**
 * Handlers of conversion status
 */
public interface ConversionObserver {
    /**
     * Handle the conversion finished state
     * @param task Task detail
     */
    void onFinished(ConversionTask task);

    /**
     * Handle the converting error state
     * @param task converting task object
     */
    void onFailed(ConversionTask task);

    /**
     * Handle the task has been stopped state
     * @param task Stopped conversion task
     */
    void onStopped(ConversionTask task);
}
