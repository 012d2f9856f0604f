/*
 * Common contract for response parsers: set a listener and a task id, then call
 * handleServerResponse, which reports its result through that listener.
 */
package veltenix.prudentialnsurance.controllers.core;

import android.content.Context;

public abstract class ParserFamily {
    /**
     * -1 marks a helper whose task id was never set.
     */
    public int taskIdDefault = -1;

    public abstract void setParserCallBack(HttpTaskListener callBack);


    public abstract HttpTaskListener getParserCallback();

    public abstract void handleServerResponse(String result);

    public abstract void setTaskId(int taskId);

    public abstract int getTaskId();

    public abstract Context getContext();

}
