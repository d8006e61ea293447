package livedata

import androidx.lifecycle.D_2
import collection.LinkedMap

class MediatorLiveData : D_2()
{
    val sources = LinkedMap()
}
