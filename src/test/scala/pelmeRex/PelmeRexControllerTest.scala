/*
 * Checks that the time-error RPC handler returns at most the latest 500 stored entries as a JSON
 * array, and an empty one on the next call.
 */
package pelmeRex

import fr.aquasys.rabbitmq.api.constant.LogRouting
import play.api.libs.json.Json

class PelmeRexControllerTest {
  def testKeepsLast500UntilTaken(): Unit = {
    val controller = new PelmeRexController
    // 0 to 500 stores 501 values, one over the limit.
    for (i <- 0 to 500) controller.putTimeError(Json.toJson(i))
    val (_, _, Seq((handler, LogRouting.LOG_GET_TIME_ERRORS, _))) = controller.initRPC()
    // The oldest value, 0, is dropped, leaving 1 to 500.
    assert(handler(Json.obj()) == Json.toJson(1 to 500).toString)
    assert(handler(Json.obj()) == "[]")
  }
}
