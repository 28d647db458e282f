/*
 * Runnable that tags the push install from BaseInfo. An Omemberid of -1 gives the unregistered
 * tag; non-null VENDORID and SHOPVENDORID give registered plus salon; anything else gives
 * registered plus ordinary user.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.BaseInfo;

import com.umeng.message.tag.TagManager;

class TagUpdateTask implements Runnable{
    final PushRegistrar owner;
    final TagManager tagManager;

    TagUpdateTask(PushRegistrar registrar, TagManager tm){
        owner = registrar;
        tagManager = tm;
    }

    @Override
    public void run() {
        try
        {
            if(BaseInfo.Omemberid==-1){
                //未注册
                tagManager.update("非注册");
            }else if(BaseInfo.VENDORID!=null&&BaseInfo.SHOPVENDORID!=null){
                //美容院
                LogUtil.debug(tagManager.update("注册","美容院").jsonString);
            }else {
                tagManager.update("注册","普通用户");
            }
        } catch (Exception e)
        {
            // A failing tag call is printed, and the task then ends.
            e.printStackTrace();
        }
    }
}
