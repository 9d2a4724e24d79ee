/*
 * Buffers JSON time-error messages in memory and serves them through one RPC route that returns
 * them as a JSON array and clears them; the companion object fills the buffer from stdin, then
 * calls that route once.
 */
package pelmeRex

import fr.aquasys.rabbitmq.api.RPC
import fr.aquasys.rabbitmq.api.RoutingStore.RPC_EXCHANGE
import fr.aquasys.rabbitmq.api.constant.LogRouting
import javax.inject.Inject
import play.api.libs.json.{JsValue, Json}

import scala.collection.mutable.ListBuffer

class PelmeRexController @Inject() () extends RPC {
  /**
   * Oldest entry sits at index 0, newest at the end.
   */
  val currentTimeErrors = new ListBuffer[JsValue]()

  override def initRPC(): (String, String, Seq[(JsValue => String, String, Option[Class[_]])]) =
    ("log-time-errors-rpc", RPC_EXCHANGE, List(
      (getTimeErrors, LogRouting.LOG_GET_TIME_ERRORS, None)
    ))

  // Keeps at most the 500 most recent errors
  def putTimeError(message: JsValue): Unit = {
    currentTimeErrors += message

    // On the 501st message the oldest is dropped, bringing the length back to 500.
    if (currentTimeErrors.length > 500)
      currentTimeErrors.remove(0)
  }

  // Returns the collected errors as JSON and empties the buffer
  def getTimeErrors(message: JsValue): String = {
    val res = Json.toJson(currentTimeErrors).toString()
    // The argument is unused, and a second call right after returns "[]".
    currentTimeErrors.clear()
    res
  }
}

// Plays the RPC host
object PelmeRexController extends App {
  val controller = new PelmeRexController
  // Each stdin line must be one complete JSON value, since Json.parse throws on a malformed line.
  io.Source.stdin.getLines().map(Json.parse).foreach(controller.putTimeError)
  println(controller.initRPC()._3.find(_._2 == LogRouting.LOG_GET_TIME_ERRORS).get._1(Json.obj()))
}
