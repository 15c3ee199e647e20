/*
 * Persists daily records in a relational database through the shared DataBase helper: a common
 * header row plus one subtable row and execution rows chosen by the record's type code. salvar
 * writes the header first and reads its generated key, which then ties every child row to it;
 * execution rows get their own generated keys so their orientation links can be written. alterar
 * and remover work on the children in dependency order, deleting orientation links before
 * executions and executions before the header. The consultar methods return open ResultSets for
 * the caller to read and close, and the per-execution orientation queries take the execution ids
 * found in those results.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Metodo;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.RegistroDiarioColetivo;
import elrelor.classes.basicas.RegistroDiarioEspecial;
import elrelor.classes.basicas.RegistroDiarioIndividual;
import elrelor.classes.dbs.DataBase;

/**
 * Single shared repository: all state lives in the database, and each method builds its SQL and
 * runs it through DataBase.getInstance().
 */
public class RepoRegistroDiario {
  
  /**
   * Created once when the class loads, so every call to getInstance returns this same object.
   */
  private static final RepoRegistroDiario repoRegistroDiario = new RepoRegistroDiario();
  
  /**
   * Private so that getInstance is the only way to obtain the repository.
   */
  private RepoRegistroDiario(){
    
  }
  
  public static RepoRegistroDiario getInstance(){
    return repoRegistroDiario;
  }
  
  /**
   * Returns false at once if the header insert fails; otherwise the result depends on the child
   * inserts chosen by getTipo(). The object's runtime class must match its type code, because each
   * branch casts to the matching subclass and would throw ClassCastException otherwise.
   */
  public boolean salvar(RegistroDiario registroDiario){
    String insert = "INSERT INTO RDE_REGISTROS_DIARIOS(";
    insert += "MUN_ID, USU_ID, ";
    insert += "RDE_Data, RDE_Observacao, ";
    insert += "RDE_Tipo, RDE_Status";      
    insert += ")VALUES(";
    insert += "?, ";
    insert += "?, ";
    insert += "?, ?, ";
    insert += "?, ?";
    insert += ")";
    // Arguments follow the placeholder order: municipality id, user id, date, observation, type,
    // status.
    if(DataBase.getInstance().executarSQL(insert, registroDiario.getMunicipio().getId(), registroDiario.getUsuario().getId(),
                                          registroDiario.getData(), registroDiario.getObservacao(), registroDiario.getTipo(), registroDiario.getStatus())){
      // O id gerado por esta conexão (o de outro cliente não entra).
      String select = "SELECT LAST_INSERT_ID() AS UltimoID";
      // Must run right after the header insert so the generated key read here belongs to that row.
      ResultSet rs = DataBase.getInstance().select(select);
      // Sucesso só se as partes depois da RDE também forem gravadas.
      boolean salvo = false;
      
      if(rs != null){  
        // -1 marks "no key read". If the result is empty or reading throws, no child rows are
        // written and salvo stays false.
        int ultimoID = -1;

        try{
          // Keeps the value of the last row; LAST_INSERT_ID returns a single row.
          while(rs.next()){            
            ultimoID = rs.getInt("UltimoID");
          }  
        }catch(Exception ex){
          ex.printStackTrace();        
        }
        // Closed before the child statements run, so the result set is released on every path.
        DataBase.fechar(rs);
        
        if(ultimoID != -1){
          // The type code is compared ignoring case, so "i" takes this branch as well.
          if(registroDiario.getTipo().equalsIgnoreCase("I")){
            RegistroDiarioIndividual rdi = (RegistroDiarioIndividual) registroDiario;
            insert = "INSERT INTO RDI_REGISTROS_DIARIOS_INDIVIDUAIS(";
            insert += "RDE_ID, AGR_ID";      
            insert += ")VALUES(";
            insert += ultimoID +", "+ rdi.getAgricultor().getId();
            insert += ")";
            // Execution rows are written only if the individual subtable row was stored.
            salvo = DataBase.getInstance().executarSQL(insert);
            if(salvo){
              // Writes one execution row per activity of each project. Example: two projects with
              // 3 and 1 activities produce 4 execution rows, all pointing to ultimoID.
              for(int i = 0; i < rdi.getProjetos().size(); i++){
                Projeto proj = rdi.getProjetos().get(i);                
                for(int u = 0; u < proj.getAtividades().size(); u++){
                  Atividade atv = proj.getAtividades().get(u);
                  insert = "INSERT INTO EXI_EXECUCOES_INDIVIDUAIS (";
                  insert += "ATV_ID, PRJ_ID, ";
                  insert += "RDE_ID, EXI_QuantidadeExecutada";
                  insert += ")VALUES(";
                  insert += atv.getId()+", "+proj.getId()+", ";
                  insert += ultimoID +", "+proj.getAtividades().get(u).getQuantidadeExecutada();
                  insert += ")";
                  // Each execution's generated key is needed so that its orientation links can
                  // point to it.
                  if(DataBase.getInstance().executarSQL(insert)){
                    select = "SELECT LAST_INSERT_ID() AS UltimoID";
                    rs = DataBase.getInstance().select(select);
                    // A null result set marks the save as failed, but the loop still goes on to
                    // the remaining activities.
                    salvo &= rs != null;
                    
                    if(rs != null){  
                      // If the key cannot be read, this activity's orientation links are skipped,
                      // and only a null result set clears salvo.
                      int ultimoIDExecucao = -1;

                      try{
                        while(rs.next()){            
                          ultimoIDExecucao = rs.getInt("UltimoID");
                        }  
                      }catch(Exception ex){
                        ex.printStackTrace();        
                      }
                      DataBase.fechar(rs);
                      
                      if(ultimoIDExecucao != -1){
                        for(int z = 0; z < atv.getOrientacoes().size(); z++){
                          insert = "INSERT INTO EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES (";
                          insert += "EXI_ID, ORI_ID";
                          insert += ")VALUES(";
                          insert += ultimoIDExecucao + ", "+(atv.getOrientacoes().get(z)).getId();
                          insert += ")";
                          // The &= folds each link insert into the result: one failure makes the
                          // method return false, but the remaining links are still attempted.
                          salvo &= DataBase.getInstance().executarSQL(insert);
                        }
                      }                                                  
                    }
                  }else{
                    // A failed execution insert marks the save as failed without stopping the
                    // loop.
                    salvo = false;
                  }
                }
              }
            }
          }else if(registroDiario.getTipo().equalsIgnoreCase("C")){
            // Any type code other than "I" that equals "C" (ignoring case) is cast to the
            // collective subclass.
            RegistroDiarioColetivo rdc = (RegistroDiarioColetivo) registroDiario;
            insert = "INSERT INTO RDC_REGISTROS_DIARIOS_COLETIVOS(";
            insert += "RDE_ID, RDC_Descricao";      
            insert += ")VALUES(";
            insert += "?, ? ";
            insert += ")";
            // Key and description are passed as bound parameters, in that order.
            salvo = DataBase.getInstance().executarSQL(insert, ultimoID, rdc.getDescricao());
            if(salvo){
              for(int i = 0; i < rdc.getProjetos().size(); i++){
                Projeto proj = rdc.getProjetos().get(i);   
                // Only the project's first method is used for all of its activities; an empty
                // method list throws IndexOutOfBoundsException here.
                Metodo met = proj.getMetodos().get(0);
                for(int u = 0; u < proj.getAtividades().size(); u++){
                  Atividade atv = proj.getAtividades().get(u);
                  insert = "INSERT INTO EXC_EXECUCOES_COLETIVAS (";
                  insert += "MET_ID, ATV_ID, PRJ_ID, ";
                  insert += "RDE_ID, EXC_QuantidadeParticipantes";
                  insert += ")VALUES(";
                  insert += met.getId() + ", " + atv.getId()+", "+proj.getId()+", ";
                  // In collective executions the activity's executed quantity is stored as the
                  // number of participants.
                  insert += ultimoID +", "+proj.getAtividades().get(u).getQuantidadeExecutada();
                  insert += ")";
                  if(DataBase.getInstance().executarSQL(insert)){
                    select = "SELECT LAST_INSERT_ID() AS UltimoID";
                    rs = DataBase.getInstance().select(select);
                    salvo &= rs != null;
                    
                    if(rs != null){  
                      int ultimoIDExecucao = -1;

                      try{
                        while(rs.next()){            
                          ultimoIDExecucao = rs.getInt("UltimoID");
                        }  
                      }catch(Exception ex){
                        ex.printStackTrace();        
                      }
                      DataBase.fechar(rs);
                      
                      if(ultimoIDExecucao != -1){
                        for(int z = 0; z < atv.getOrientacoes().size(); z++){
                          insert = "INSERT INTO ECO_EXECUCOES_COLETIVAS_ORIENTACOES (";
                          insert += "EXC_ID, ORI_ID";
                          insert += ")VALUES(";
                          insert += ultimoIDExecucao + ", "+(atv.getOrientacoes().get(z)).getId();
                          insert += ")";
                          salvo &= DataBase.getInstance().executarSQL(insert);
                        }
                      }
                    }
                  }else{
                    salvo = false;
                  }
                }
              }
            }
          }else{
            // Every type code other than "I" and "C" falls into this branch and is cast to the
            // special subclass.
            RegistroDiarioEspecial rds = (RegistroDiarioEspecial) registroDiario;
            insert = "INSERT INTO RDS_REGISTROS_DIARIOS_ESPECIAIS(";
            insert += "RDE_ID, RDS_Descricao, RDS_QuantidadeAgricultoresSemRepeticao";      
            insert += ")VALUES(";
            insert += "?, ?, ?";
            insert += ")";
            // Execution and farmer rows are written only if this subtable row was stored.
            salvo = DataBase.getInstance().executarSQL(insert, ultimoID, rds.getDescricao(), rds.getQuantidadeAgricultoresSemRepeticao());
            if(salvo){
              for(int i = 0; i < rds.getProjetos().size(); i++){
                Projeto proj = rds.getProjetos().get(i);      
                for(int u = 0; u < proj.getAtividades().size(); u++){
                  Atividade atv = proj.getAtividades().get(u);
                  insert = "INSERT INTO EXS_EXECUCOES_ESPECIAIS (";
                  insert += "ATV_ID, PRJ_ID, ";
                  insert += "RDE_ID, EXS_Quantidade, EXS_QuantidadeAgricultores";
                  insert += ")VALUES(";
                  insert += atv.getId()+", "+proj.getId()+", ";
                  // Special executions store two quantities: the executed quantity and the number
                  // of families reached.
                  insert += ultimoID +", "+proj.getAtividades().get(u).getQuantidadeExecutada()+", "+proj.getAtividades().get(u).getQuantidadeExecutadaFamilias();
                  insert += ")";
                  // No generated key is read here, because special executions have no orientation
                  // rows.
                  salvo &= DataBase.getInstance().executarSQL(insert);
                }
              }
              
              // Farmers are written after all the executions. A null name or CPF would throw
              // NullPointerException at trim().
              for(int i = 0; i < rds.getAgricultores().size(); i++){
                Agricultor agricultor = rds.getAgricultores().get(i);
                insert = "INSERT INTO RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES (";
                insert += "RDE_ID, RSA_Nome, RSA_CPF";
                insert += ")VALUES(";
                insert += "?, ?, ?";
                insert += ")";
                salvo &= DataBase.getInstance().executarSQL(insert, ultimoID, agricultor.getNome().trim(), agricultor.getCpf().trim());
              }              
            }
          }          
        }
      }
      
      // True only if the header, the subtable row and every execution, link and farmer insert
      // reported success.
      return salvo;
    }
    // Reached only when the header insert itself failed.
    return false;
  }
  
  /**
   * Updates the header without touching its status, which alterarStatusEnviado changes. The
   * children are then replaced by deleting and reinserting execution rows rather than editing
   * them. Returns false when the header update or a required delete fails.
   */
  public boolean alterar(RegistroDiario registroDiario){
    String update = "UPDATE RDE_REGISTROS_DIARIOS SET ";
    update += "MUN_ID=?, ";
    update += "USU_ID=?, ";
    update += "RDE_Data=?, ";
    update += "RDE_Tipo=?, ";
    update += "RDE_Observacao=? ";
    update += "WHERE RDE_ID=?";
    
    // Arguments follow the order of the SET clause: type comes before observation, unlike in
    // salvar.
    if(DataBase.getInstance().executarSQL(update, registroDiario.getMunicipio().getId(), registroDiario.getUsuario().getId(), registroDiario.getData(),
                                          registroDiario.getTipo(), registroDiario.getObservacao(), registroDiario.getId())){
      // Sucesso só se as partes depois da RDE também forem gravadas.
      boolean salvo = true;
      if(registroDiario.getTipo().equalsIgnoreCase("I")){
        // Runs a PreparedStatement directly on the connection, and try-with-resources closes it.
        // Any exception makes the whole method return false, and the number of affected rows is
        // not checked.
        try(java.sql.PreparedStatement ps = DataBase.getInstance().getConnection().prepareStatement("UPDATE RDI_REGISTROS_DIARIOS_INDIVIDUAIS SET AGR_ID=? WHERE RDE_ID=?")){
          ps.setInt(1, ((RegistroDiarioIndividual) registroDiario).getAgricultor().getId());
          ps.setInt(2, registroDiario.getId());
          ps.executeUpdate();
        }catch(Exception ex){ ex.printStackTrace(); return false; }
        // Orientation links must be deleted first, because the subquery finds them through the
        // executions that the next statement removes.
        String delete = "DELETE FROM EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES WHERE EXI_ID IN (SELECT EXI_ID FROM EXI_EXECUCOES_INDIVIDUAIS WHERE RDE_ID="+registroDiario.getId()+")";   
        if(!DataBase.getInstance().executarSQL(delete)){
          return false;
        }
        delete = "DELETE FROM EXI_EXECUCOES_INDIVIDUAIS WHERE RDE_ID="+registroDiario.getId();   
        if(!DataBase.getInstance().executarSQL(delete)){
          return false;
        }
        // The reinsertion follows salvar, but the header key comes from the object's own id
        // instead of LAST_INSERT_ID.
        RegistroDiarioIndividual rdi = (RegistroDiarioIndividual) registroDiario;
        for(int i = 0; i < rdi.getProjetos().size(); i++){
          Projeto proj = rdi.getProjetos().get(i);                
          for(int u = 0; u < proj.getAtividades().size(); u++){
            Atividade atv = proj.getAtividades().get(u);
            String insert = "INSERT INTO EXI_EXECUCOES_INDIVIDUAIS (";
            insert += "ATV_ID, PRJ_ID, ";
            insert += "RDE_ID, EXI_QuantidadeExecutada";
            insert += ")VALUES(";
            insert += atv.getId() + ", " + proj.getId() + ", ";
            insert += rdi.getId()+", "+proj.getAtividades().get(u).getQuantidadeExecutada();
            insert += ")";
            // On success, the new execution's generated key is read so its orientation links can
            // be reinserted.
            if(DataBase.getInstance().executarSQL(insert)){                  
              String select = "SELECT LAST_INSERT_ID() AS UltimoID";
              ResultSet rs = DataBase.getInstance().select(select);
              salvo &= rs != null;
              
              if(rs != null){  
                int ultimoIDExecucao = -1;
                
                try{
                  while(rs.next()){            
                    ultimoIDExecucao = rs.getInt("UltimoID");
                  }  
                }catch(Exception ex){
                  ex.printStackTrace();        
                }
                DataBase.fechar(rs);
                
                if(ultimoIDExecucao != -1){
                  for(int z = 0; z < atv.getOrientacoes().size(); z++){
                    insert = "INSERT INTO EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES (";
                    insert += "EXI_ID, ORI_ID";
                    insert += ")VALUES(";
                    insert += ultimoIDExecucao + ", "+(atv.getOrientacoes().get(z)).getId();
                    insert += ")";
                    salvo &= DataBase.getInstance().executarSQL(insert);
                  }
                }
              }
            }else{
              // A failed execution insert marks the update as failed but does not stop the loop.
              salvo = false;
            }
          }
        }
      }else if(registroDiario.getTipo().equalsIgnoreCase("C")){
        // The same order as the individual branch: links first, then executions; either failure
        // returns false at once.
        String delete = "DELETE FROM ECO_EXECUCOES_COLETIVAS_ORIENTACOES WHERE EXC_ID IN (SELECT EXC_ID FROM EXC_EXECUCOES_COLETIVAS WHERE RDE_ID="+registroDiario.getId()+")";   
        if(!DataBase.getInstance().executarSQL(delete)){
          return false;
        }
        delete = "DELETE FROM EXC_EXECUCOES_COLETIVAS WHERE RDE_ID="+registroDiario.getId();   
        if(!DataBase.getInstance().executarSQL(delete)){
          return false;
        }
        RegistroDiarioColetivo rdc = (RegistroDiarioColetivo) registroDiario;
        // The update variable is reused for the collective subtable; unlike the individual branch,
        // this goes through executarSQL.
        update = "UPDATE RDC_REGISTROS_DIARIOS_COLETIVOS SET RDC_Descricao=? WHERE RDE_ID=?";
        // A failed description update only clears salvo; the executions are still reinserted.
        salvo &= DataBase.getInstance().executarSQL(update, rdc.getDescricao(), registroDiario.getId());
        for(int i = 0; i < rdc.getProjetos().size(); i++){
          Projeto proj = rdc.getProjetos().get(i);
          for(int u = 0; u < proj.getAtividades().size(); u++){
            Atividade atv = proj.getAtividades().get(u);
            String insert = "INSERT INTO EXC_EXECUCOES_COLETIVAS (";
            insert += "MET_ID, ATV_ID, PRJ_ID, ";
            insert += "RDE_ID, EXC_QuantidadeParticipantes";
            insert += ")VALUES(";
            // The first method of each project is again applied to all of its activities.
            insert += proj.getMetodos().get(0).getId() + ", " + atv.getId()+", "+proj.getId()+", ";
            insert += rdc.getId() +", "+proj.getAtividades().get(u).getQuantidadeExecutada();
            insert += ")";
            if(DataBase.getInstance().executarSQL(insert)){                  
              String select = "SELECT LAST_INSERT_ID() AS UltimoID";
              ResultSet rs = DataBase.getInstance().select(select);
              salvo &= rs != null;
              
              if(rs != null){  
                int ultimoIDExecucao = -1;

                try{
                  while(rs.next()){            
                    ultimoIDExecucao = rs.getInt("UltimoID");
                  }  
                }catch(Exception ex){
                  ex.printStackTrace();        
                }
                DataBase.fechar(rs);
                
                if(ultimoIDExecucao != -1){
                  for(int z = 0; z < atv.getOrientacoes().size(); z++){
                    insert = "INSERT INTO ECO_EXECUCOES_COLETIVAS_ORIENTACOES (";
                    insert += "EXC_ID, ORI_ID";
                    insert += ")VALUES(";
                    insert += ultimoIDExecucao + ", "+(atv.getOrientacoes().get(z)).getId();
                    insert += ")";
                    salvo &= DataBase.getInstance().executarSQL(insert);
                  }
                }
              }                  
            }else{
              salvo = false;
            }
          }
        }
      }else{        
        // Special records have no orientation links, so only farmers and executions are deleted,
        // and each later step runs only if the previous delete succeeded.
        String delete = "DELETE FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES WHERE RDE_ID="+registroDiario.getId();   
        salvo = DataBase.getInstance().executarSQL(delete);
        if(salvo){
          delete = "DELETE FROM EXS_EXECUCOES_ESPECIAIS WHERE RDE_ID="+registroDiario.getId();   
          salvo = DataBase.getInstance().executarSQL(delete);
          if(salvo){
            RegistroDiarioEspecial rds = (RegistroDiarioEspecial) registroDiario;
            update = "UPDATE RDS_REGISTROS_DIARIOS_ESPECIAIS SET RDS_Descricao=?, ";
            update += "RDS_QuantidadeAgricultoresSemRepeticao=? WHERE RDE_ID=?";
            // Description and farmer count are bound in the order of the SET clause, with the
            // record id last.
            salvo &= DataBase.getInstance().executarSQL(update, rds.getDescricao(), rds.getQuantidadeAgricultoresSemRepeticao(), registroDiario.getId());
            for(int i = 0; i < rds.getProjetos().size(); i++){
              Projeto proj = rds.getProjetos().get(i);      
              for(int u = 0; u < proj.getAtividades().size(); u++){
                Atividade atv = proj.getAtividades().get(u);
                String insert = "INSERT INTO EXS_EXECUCOES_ESPECIAIS (";
                insert += "ATV_ID, PRJ_ID, ";
                insert += "RDE_ID, EXS_Quantidade, EXS_QuantidadeAgricultores";
                insert += ")VALUES(";
                insert += atv.getId()+", "+proj.getId()+", ";
                insert += rds.getId() +", "+proj.getAtividades().get(u).getQuantidadeExecutada()+", "+proj.getAtividades().get(u).getQuantidadeExecutadaFamilias();
                insert += ")";
                // As in salvar, special executions get no key lookup because they have no
                // orientation rows.
                salvo &= DataBase.getInstance().executarSQL(insert);
              }
            }
            
            for(int i = 0; i < rds.getAgricultores().size(); i++){
              Agricultor agricultor = rds.getAgricultores().get(i);
              String insert = "INSERT INTO RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES (";
              insert += "RDE_ID, RSA_Nome, RSA_CPF";
              insert += ")VALUES(";
              insert += "?, ?, ?";
              insert += ")";
              // Farmers are reinserted with trimmed name and CPF, tied to the record's existing
              // id.
              salvo &= DataBase.getInstance().executarSQL(insert, rds.getId(), agricultor.getNome().trim(), agricultor.getCpf().trim());
            }
          }
        }
      }
      
      // A delete failure in the special branch leaves salvo false, and no reinsertion happens.
      return salvo;
    }
    
    // Reached only when the header update failed.
    return false;
  }
  
  /**
   * Builds the WHERE clause from the filter object's non-null fields; a null filter returns every
   * individual record. An id of 0 means "no id filter". The caller owns the returned ResultSet.
   */
  public ResultSet consultarRegistroDiarioIndividual(RegistroDiarioIndividual registroDiarioIndividual){
    String select = "SELECT RD.*, RDI.*, A.*, M.* FROM RDE_REGISTROS_DIARIOS AS RD ";
    select += "INNER JOIN RDI_REGISTROS_DIARIOS_INDIVIDUAIS AS RDI ON (RDI.RDE_ID=RD.RDE_ID) ";
    select += "INNER JOIN AGR_AGRICULTORES AS A ON (A.AGR_ID=RDI.AGR_ID) ";
    select += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=A.MUN_END_ID) ";
    
    select += "WHERE RD.RDE_ID IS NOT NULL AND RD.RDE_Tipo='I'";
    // Values are added in the same order as their placeholders are appended, so the bound
    // positions line up.
    ArrayList<Object> valores = new ArrayList<>();
    
    if(registroDiarioIndividual != null){
      if(registroDiarioIndividual.getId() != 0){
        select += "AND RD.RDE_ID = ? ";
        valores.add(registroDiarioIndividual.getId());
      }
      
      if(registroDiarioIndividual.getAgricultor() != null){
        if(registroDiarioIndividual.getAgricultor().getCpf() != null){
          select += "AND A.AGR_CPF LIKE ? ";
          // CPF and name use prefix matching: a CPF of "123" matches any CPF that starts with 123.
          valores.add(registroDiarioIndividual.getAgricultor().getCpf() + "%");
        }
        if(registroDiarioIndividual.getAgricultor().getNome() != null){
          select += "AND A.AGR_Nome LIKE ? ";
          valores.add(registroDiarioIndividual.getAgricultor().getNome() + "%");
        }        
      }
      
      // The date range applies only when both bounds are set; BETWEEN includes both ends.
      if(registroDiarioIndividual.getFiltroDataInicial() != null && registroDiarioIndividual.getFiltroDataFinal() != null){
        select += "AND RD.RDE_Data BETWEEN ? ";
        select += "AND ? ";
        valores.add(registroDiarioIndividual.getFiltroDataInicial());
        valores.add(registroDiarioIndividual.getFiltroDataFinal());
      }
      
      if(registroDiarioIndividual.getStatus() != null){
        select += "AND RD.RDE_Status=? ";
        valores.add(registroDiarioIndividual.getStatus());
      }
    }
    
    select += "GROUP BY RD.RDE_ID ORDER BY RD.RDE_Data DESC";
    
    // Runs the query with the collected values as bound parameters.
    return DataBase.getInstance().select(select, valores.toArray());
  }
  
  /**
   * The inner join with collective executions leaves out records that have no execution rows.
   * GROUP BY RD.RDE_ID collapses the extra rows that records with several executions would
   * produce.
   */
  public ResultSet consultarRegistroDiarioColetivo(RegistroDiarioColetivo registroDiarioColetivo){
    String select = "SELECT RD.*, RDC.*, M.* FROM RDE_REGISTROS_DIARIOS AS RD "
                  + "INNER JOIN RDC_REGISTROS_DIARIOS_COLETIVOS AS RDC ON (RDC.RDE_ID=RD.RDE_ID) "
                  + "INNER JOIN EXC_EXECUCOES_COLETIVAS AS E ON (E.RDE_ID=RDC.RDE_ID) "
                  + "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=RD.MUN_ID) "
                  
                  + "WHERE RD.RDE_ID IS NOT NULL AND RD.RDE_Tipo='C' ";
                   
                  
    ArrayList<Object> valores = new ArrayList<>();
    if(registroDiarioColetivo != null){
      if(registroDiarioColetivo.getId() != 0){
        select += "AND RD.RDE_ID = ? ";
        valores.add(registroDiarioColetivo.getId());
      }
      
      if(registroDiarioColetivo.getDescricao() != null){
        select += "AND RDC.RDC_Descricao LIKE ? ";
        // The description is trimmed before the wildcard is appended, so surrounding spaces in the
        // filter do not affect the match.
        valores.add(registroDiarioColetivo.getDescricao().trim() + "%");
      }
      
      if(registroDiarioColetivo.getFiltroDataInicial() != null && registroDiarioColetivo.getFiltroDataFinal() != null){
        select += "AND RD.RDE_Data BETWEEN ? ";
        select += "AND ? ";
        valores.add(registroDiarioColetivo.getFiltroDataInicial());
        valores.add(registroDiarioColetivo.getFiltroDataFinal());
      }
      
      if(registroDiarioColetivo.getStatus() != null){
        select += "AND RD.RDE_Status=? ";
        valores.add(registroDiarioColetivo.getStatus());
      }
    }
    
    select += "GROUP BY RD.RDE_ID ORDER BY RD.RDE_Data DESC";
    
    return DataBase.getInstance().select(select, valores.toArray());
  }
  
  /**
   * Works like the collective query, with the special subtable, special executions and type 'E'.
   * Records without execution rows are likewise left out.
   */
  public ResultSet consultarRegistroDiarioEspecial(RegistroDiarioEspecial registroDiarioEspecial){
    String select = "SELECT RD.*, RDS.*, M.* FROM RDE_REGISTROS_DIARIOS AS RD ";
    select += "INNER JOIN RDS_REGISTROS_DIARIOS_ESPECIAIS AS RDS ON (RDS.RDE_ID=RD.RDE_ID) ";
    select += "INNER JOIN EXS_EXECUCOES_ESPECIAIS AS E ON (E.RDE_ID=RDS.RDE_ID) ";
    select += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=RD.MUN_ID) ";

    select += "WHERE RD.RDE_ID IS NOT NULL AND RD.RDE_Tipo='E' ";

    ArrayList<Object> valores = new ArrayList<>();
    if(registroDiarioEspecial != null){
      if(registroDiarioEspecial.getId() != 0){
        select += "AND RD.RDE_ID = ? ";
        valores.add(registroDiarioEspecial.getId());
      }

      if(registroDiarioEspecial.getDescricao() != null){
        select += "AND RDS.RDS_Descricao LIKE ? ";
        valores.add(registroDiarioEspecial.getDescricao().trim() + "%");
      }

      if(registroDiarioEspecial.getFiltroDataInicial() != null && registroDiarioEspecial.getFiltroDataFinal() != null){
        select += "AND RD.RDE_Data BETWEEN ? ";
        select += "AND ? ";
        valores.add(registroDiarioEspecial.getFiltroDataInicial());
        valores.add(registroDiarioEspecial.getFiltroDataFinal());
      }

      if(registroDiarioEspecial.getStatus() != null){
        select += "AND RD.RDE_Status=? ";
        valores.add(registroDiarioEspecial.getStatus());
      }
    }

    select += "GROUP BY RD.RDE_ID ORDER BY RD.RDE_Data DESC";

    return DataBase.getInstance().select(select, valores.toArray());
  }
  
  /**
   * Returns one row per individual execution of the record (GROUP BY E.EXI_ID), together with its
   * project, activity, unit of measure and project-activity data. The EXI_ID in each row is what
   * consultarOrientacoesAtividadeExecucaoRegistroIndividual expects.
   */
  public ResultSet consultarAtividadesExecucaoRegistroIndividual(RegistroDiarioIndividual registroIndividual){
    String select = "SELECT E.*, P.*, A.*, U.*, PA.* FROM EXI_EXECUCOES_INDIVIDUAIS AS E ";
    select += "INNER JOIN PRJ_PROJETOS AS P ON (P.PRJ_ID=E.PRJ_ID) ";
    select += "INNER JOIN ATV_ATIVIDADES AS A ON (A.ATV_ID=E.ATV_ID) ";
    select += "INNER JOIN UME_UNIDADES_MEDIDAS AS U ON (U.UME_ID=A.UME_ID) ";
    // The join matches on both activity and project, so it picks up the settings for this activity
    // within this project.
    select += "INNER JOIN PAT_PROJETOS_ATIVIDADES AS PA ON (PA.ATV_ID=A.ATV_ID AND PA.PRJ_ID=E.PRJ_ID) ";
    
    select += "WHERE E.RDE_ID = " + registroIndividual.getId() + " ";
    
    select += "GROUP BY E.EXI_ID";
    
    return DataBase.getInstance().select(select);
  }
  
  /**
   * Like the individual version, plus the method stored on each collective execution; the EXC_ID
   * feeds the collective orientation query.
   */
  public ResultSet consultarAtividadesExecucaoRegistroColetivo(RegistroDiarioColetivo registroColetivo){
    String select = "SELECT E.*, P.*, A.*, U.*, PA.*, MT.* FROM EXC_EXECUCOES_COLETIVAS AS E ";
    select += "INNER JOIN PRJ_PROJETOS AS P ON (P.PRJ_ID=E.PRJ_ID) ";
    select += "INNER JOIN ATV_ATIVIDADES AS A ON (A.ATV_ID=E.ATV_ID) ";
    select += "INNER JOIN MET_METODOS AS MT ON (MT.MET_ID=E.MET_ID) ";
    select += "INNER JOIN UME_UNIDADES_MEDIDAS AS U ON (U.UME_ID=A.UME_ID) ";
    select += "INNER JOIN PAT_PROJETOS_ATIVIDADES AS PA ON (PA.ATV_ID=A.ATV_ID AND PA.PRJ_ID=E.PRJ_ID) ";
    
    select += "WHERE E.RDE_ID = " + registroColetivo.getId()+ " ";
    
    select += "GROUP BY E.EXC_ID";
    
    return DataBase.getInstance().select(select);
  }
  
  /**
   * Special executions have no orientation table, so this query alone describes their activities.
   */
  public ResultSet consultarAtividadesExecucaoRegistroEspecial(RegistroDiarioEspecial registroEspecial){
    String select = "SELECT E.*, P.*, A.*, U.*, PA.* FROM EXS_EXECUCOES_ESPECIAIS AS E ";
    select += "INNER JOIN PRJ_PROJETOS AS P ON (P.PRJ_ID=E.PRJ_ID) ";
    select += "INNER JOIN ATV_ATIVIDADES AS A ON (A.ATV_ID=E.ATV_ID) ";
    select += "INNER JOIN UME_UNIDADES_MEDIDAS AS U ON (U.UME_ID=A.UME_ID) ";
    select += "INNER JOIN PAT_PROJETOS_ATIVIDADES AS PA ON (PA.ATV_ID=A.ATV_ID AND PA.PRJ_ID=E.PRJ_ID) ";
    
    select += "WHERE E.RDE_ID = " + registroEspecial.getId()+ " ";
    
    select += "GROUP BY E.EXS_ID";
    
    return DataBase.getInstance().select(select);
  }
  
  /**
   * Returns the farmer rows stored for a special record, one per RSA_ID.
   */
  public ResultSet consultarAgricultoresRegistroEspecial(RegistroDiarioEspecial registroEspecial){
    String select = "SELECT * FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES AS A ";    
    
    select += "WHERE A.RDE_ID = " + registroEspecial.getId()+ " ";
    
    select += "GROUP BY A.RSA_ID";
    
    return DataBase.getInstance().select(select);
  }
  
  /**
   * Takes an EXI_ID, as returned by consultarAtividadesExecucaoRegistroIndividual, and returns the
   * full orientation rows linked to that execution.
   */
  public ResultSet consultarOrientacoesAtividadeExecucaoRegistroIndividual(int execucaoID){
    String select = "SELECT O.* FROM EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES AS E ";
    select += "INNER JOIN ORI_ORIENTACOES AS O ON (O.ORI_ID=E.ORI_ID) ";
    select += "WHERE E.EXI_ID = " + execucaoID;
    
    return DataBase.getInstance().select(select);
  }
  
  /**
   * Same as the individual version, but keyed by an EXC_ID from the collective execution query.
   */
  public ResultSet consultarOrientacoesAtividadeExecucaoRegistroColetivo(int execucaoID){
    String select = "SELECT O.* FROM ECO_EXECUCOES_COLETIVAS_ORIENTACOES AS E ";
    select += "INNER JOIN ORI_ORIENTACOES AS O ON (O.ORI_ID=E.ORI_ID) ";
    select += "WHERE E.EXC_ID = " + execucaoID;
    
    return DataBase.getInstance().select(select);
  }
  
  /**
   * Deletes child rows before their parents, in a fixed order, stopping at the first failed
   * statement and returning false; the later statements are then not run. Returns true only when
   * the header delete finally succeeds.
   */
  public boolean remover(RegistroDiario registroDiario){
    // The type code is trimmed and compared ignoring case, so " I" also selects the individual
    // branch.
    if(registroDiario.getTipo().trim().equalsIgnoreCase("I")){
      String delete = "DELETE FROM EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES ";
      delete += "WHERE EXI_ID IN (SELECT EXI_ID FROM EXI_EXECUCOES_INDIVIDUAIS WHERE RDE_ID = " + registroDiario.getId()+ ") ";
      
      if(DataBase.getInstance().executarSQL(delete)){
        delete = "DELETE FROM EXI_EXECUCOES_INDIVIDUAIS WHERE RDE_ID = " + registroDiario.getId(); 
        if(DataBase.getInstance().executarSQL(delete)){
          delete = "DELETE FROM RDI_REGISTROS_DIARIOS_INDIVIDUAIS WHERE RDE_ID = " + registroDiario.getId(); 
          if(DataBase.getInstance().executarSQL(delete)){
            delete = "DELETE FROM RDE_REGISTROS_DIARIOS WHERE RDE_ID = " + registroDiario.getId(); 

            if(DataBase.getInstance().executarSQL(delete)){
              return true;
            }
          }
        }
      }
    }else if(registroDiario.getTipo().trim().equalsIgnoreCase("C")){
      String delete = "DELETE FROM ECO_EXECUCOES_COLETIVAS_ORIENTACOES ";
      delete += "WHERE EXC_ID IN (SELECT EXC_ID FROM EXC_EXECUCOES_COLETIVAS WHERE RDE_ID = " + registroDiario.getId()+ ") ";
      
      if(DataBase.getInstance().executarSQL(delete)){
        delete = "DELETE FROM EXC_EXECUCOES_COLETIVAS WHERE RDE_ID = " + registroDiario.getId(); 
        if(DataBase.getInstance().executarSQL(delete)){
          delete = "DELETE FROM RDC_REGISTROS_DIARIOS_COLETIVOS WHERE RDE_ID = " + registroDiario.getId(); 
          if(DataBase.getInstance().executarSQL(delete)){
            delete = "DELETE FROM RDE_REGISTROS_DIARIOS WHERE RDE_ID = " + registroDiario.getId(); 

            if(DataBase.getInstance().executarSQL(delete)){
              return true;
            }
          }
        }
      }
    }else{
      // Any other type code is handled as special: farmers, executions, the subtable row and then
      // the header.
      String delete = "DELETE FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES WHERE RDE_ID=" + registroDiario.getId(); 
        if(DataBase.getInstance().executarSQL(delete)){
          delete = "DELETE FROM EXS_EXECUCOES_ESPECIAIS WHERE RDE_ID = " + registroDiario.getId(); 
          if(DataBase.getInstance().executarSQL(delete)){
            delete = "DELETE FROM RDS_REGISTROS_DIARIOS_ESPECIAIS WHERE RDE_ID = " + registroDiario.getId(); 

            if(DataBase.getInstance().executarSQL(delete)){
              delete = "DELETE FROM RDE_REGISTROS_DIARIOS WHERE RDE_ID = " + registroDiario.getId(); 

              if(DataBase.getInstance().executarSQL(delete)){
                return true;
              }
            }
          }
        }
    }
    
    return false;
  }
  
  /**
   * Sets the header's status to the object's current status; no other column and no child table is
   * touched.
   */
  public boolean alterarStatusEnviado(RegistroDiario registroDiario){
    String update = "UPDATE RDE_REGISTROS_DIARIOS SET RDE_Status='"+registroDiario.getStatus()+"' ";
    update += "WHERE RDE_ID="+registroDiario.getId();    
    
    // Returns executarSQL's success flag unchanged.
    return DataBase.getInstance().executarSQL(update);
  }
}
