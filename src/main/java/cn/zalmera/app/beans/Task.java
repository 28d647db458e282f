/*
 * Abstract Runnable holding an integer id set at construction; subclasses implement run().
 */
package cn.zalmera.app.beans;

/**
 * 功能描述：任务类
 */
public abstract class Task implements Runnable{
    protected int taskID = 0;

    public Task(int taskID){
        this.taskID = taskID;
    }

    public int getID(){
        return taskID;
    }
}
