/*
 * LiveData subclass that keeps its added sources in a public LinkedMap.
 */
package livedata

import androidx.lifecycle.LiveData
import collection.LinkedMap

class MediatorLiveData : LiveData()
{
    val sources = LinkedMap()
}
