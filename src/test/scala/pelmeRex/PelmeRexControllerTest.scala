package pelmeRex

import fr.aquasys.rabbitmq.api.constant.LogRouting
import play.api.libs.json.Json

class PelmeRexControllerTest {
  def testKeepsLast500UntilTaken(): Unit = {
    val c = new PelmeRexController()
    (0 to 500).foreach(i => c.putTimeError(Json.toJson(i)))
    val get = c.initRPC()._3.find(_._2 == LogRouting.LOG_GET_TIME_ERRORS).get._1
    assert(get(Json.obj()) == (1 to 500).mkString("[", ",", "]"))
    assert(get(Json.obj()) == "[]")
  }
}
