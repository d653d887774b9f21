/*
 * Stand-in for the push SDK's (Getui) task base class, which no registry serves: a task that carries the
 * data handed to it and does its work in execute().
 */
package com.igexin.push.base;

public abstract class BaseTask {
    protected Object data;

    public abstract void execute() throws Exception;
}
