/*
 * Stateless class whose list and message accessors each return null and whose Setting method does
 * nothing. Callers must handle null results.
 */
package cn.zalmera.app.discover.model;

import java.util.List;

public class Discover_BeautyPalor
{

    public Discover_BeautyPalor()
    {
    }

    public List getFriendList()
    {
        return null;
    }

    public List getNearbyPerson()
    {
        return null;
    }

    public String getMessage()
    {
        return null;
    }

    public void Setting()
    {
    }
}
