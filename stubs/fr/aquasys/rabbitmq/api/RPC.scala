// Stands in for the RabbitMQ RPC library.
package fr.aquasys.rabbitmq.api

import play.api.libs.json.JsValue

trait RPC {
  def initRPC(): (String, String, Seq[(JsValue => String, String, Option[Class[_]])])
}

object RoutingStore {
  val RPC_EXCHANGE = "rpc"
}

package constant {
  object LogRouting {
    val LOG_GET_TIME_ERRORS = "timeErrors"
  }
}
